/*
 * Encodes analytics data into a compact binary layout: a header describing the app and device, and
 * per-event records whose field order and types come from a DatFileItem format. Strings are
 * written as a two-byte length followed by their UTF-8 bytes XORed with 0x88, and length 0 stands
 * for an empty value, a null value or a failed encoding. buildHeader caches the part that stays
 * fixed in a static field and appends the report time and user id on each call. serializeRecord
 * parses the item's format on first use, then writes the event id, a packed bit field for boolean
 * fields, and the other fields in format order.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DatSerializer {

    /**
     * An empty input and an encoding that yields nothing are both written as a lone zero length,
     * so a reader cannot tell them apart. The length is narrowed to a short: 40000 bytes would be
     * announced as -25536 while all 40000 bytes are still written.
     */
    public static void writeString(ByteArrayOutputStream byteArrayOutputStream, String value) throws IOException {
        if (TextUtils.isEmpty(value)) {
            byteArrayOutputStream.write(ByteConverter.shortToBytes((short) 0));
        } else {
            byte[] bytes = encodeStringBytes(value);
            if (bytes == null || bytes.length == 0) {
                byteArrayOutputStream.write(ByteConverter.shortToBytes((short) 0));
                return;
            }
            byteArrayOutputStream.write(ByteConverter.shortToBytes((short) bytes.length));
            byteArrayOutputStream.write(bytes);
        }
    }

    private static byte[] encodeStringBytes(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return obfuscateBytes(value);
        } catch (Exception e) {
            InfocLogger.logException(e);
        }
        return null;
    }

    /**
     * Each UTF-8 byte is XORed with 0x88, so 'A' (0x41) becomes 0xC9; applying the same XOR again
     * restores the original. If getBytes fails, it returns the two bytes of a zero short instead
     * of the text.
     */
    private static byte[] obfuscateBytes(String value){
        if (TextUtils.isEmpty(value)) {
            return ByteConverter.shortToBytes((short) 0);
        }
        byte[] bytes = null;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (Exception e) {
            InfocLogger.logException(e);
            return ByteConverter.shortToBytes((short) 0);
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x88;
        }
        return bytes;
    }

    /**
     * Holds the header prefix built on the first buildHeader call; later calls reuse it, so
     * changes to those app info fields after the first call do not appear.
     */
    private static byte[] cachedHeader;


    /**
     * Header layout: the short 1, then product id, uuid, version code, channel code, channel,
     * build number, device identifiers and strings, network type, API level and country. Each call
     * then adds the report time and user id. On IOException it logs and returns an empty array.
     */
    public static byte[] buildHeader() {

        byte[] headData = new byte[0];
        try {
            com.cm.base.infoc.model.AppInfo appInfo = AppInfoProvider.getAppInfo();

            if (cachedHeader == null) {
                ByteArrayOutputStream header = new ByteArrayOutputStream();
                header.write(ByteConverter.shortToBytes((short) 1));
                writeString(header, appInfo.getProductId());
                writeString(header, appInfo.getUuid());
                header.write(ByteConverter.shortToBytes(appInfo.getVersionCode()));
                header.write(ByteConverter.shortToBytes(appInfo.getChannelCode()));
                writeString(header, appInfo.getChannel());
                header.write(ByteConverter.intToBytes(appInfo.getBuildNumber()));

                writeString(header, appInfo.getAndroidId());
                writeString(header, appInfo.getImei());
                writeString(header, appInfo.getMac());
                writeString(header, appInfo.getBrand());
                writeString(header, appInfo.getModel());
                writeString(header, appInfo.getOsVersion());
                writeString(header, appInfo.getLanguage());
                // The width of this field is whatever ByteConverter.toByteArray produces for the
                // network type.
                header.write(ByteConverter.toByteArray(appInfo.getNetworkType()));
                header.write(ByteConverter.shortToBytes(appInfo.getApiLevel()));

                writeString(header, appInfo.getCountry());

                header.flush();
                header.close();

                cachedHeader = header.toByteArray();
            }

            // Only the report time and user id are rebuilt per call, so they can change between
            // reports while the cached prefix stays fixed.
            ByteArrayOutputStream fixedHeader = new ByteArrayOutputStream();
            fixedHeader.write(cachedHeader);
            fixedHeader.write(ByteConverter.intToBytes(appInfo.getReportTime()));
            writeString(fixedHeader, appInfo.getUserId());
            headData = fixedHeader.toByteArray();

        } catch (IOException e) {
            InfocLogger.logException(e);
        }

        return headData;
    }

    /**
     * Returns null when either argument is null, or when the format lists more fields than
     * contentValues holds; otherwise it returns the record bytes. It mutates datFileItem on first
     * use, storing the parsed id and fields on it.
     */
    public static byte[] serializeRecord(com.cm.base.infoc.model.DatFileItem datFileItem, ContentValues contentValues) {

        if (datFileItem == null || contentValues == null) {
            InfocLogger.error("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }

        // An id of -1 marks a format not yet parsed. The format is space-separated: a first
        // name:id token, then key:type specs. For example, "click:12 a:bit b:int c:string" sets id
        // to 12 and fields to [a:bit, b:int, c:string]. Once id is set, later calls skip this
        // block.
        if (datFileItem.id == -1) {
            String[] strs = datFileItem.format.split(" ");

            String idstring = strs[0];
            if (!TextUtils.isEmpty(idstring) && idstring.contains(":")) {
                String[] idArray = idstring.split(":");
                InfocLogger.debug("====================解析数据==============   " + idArray[0]);
                datFileItem.id = Integer.parseInt(idArray[1]);
            }

            int strSize = strs.length;
            if (strSize > 1) {
                List<String> fields = new ArrayList<String>();
                for (int j = 1; j < strSize; j++) {
                    String str = strs[j];
                    // Empty tokens from repeated spaces are dropped instead of becoming fields.
                    if (!TextUtils.isEmpty(str)) {
                        fields.add(str);
                    }
                }
                datFileItem.fields = fields;
            }
            datFileItem.format = null;
        }

        List<String> fieldList = datFileItem.fields;
        int fieldCount = fieldList.size();
        int valuesLen = contentValues.size();

        // Only counts are compared, so too few values is rejected, while extra values, or values
        // whose keys are absent from the format, pass this check.
        if (fieldCount > valuesLen) {
            InfocLogger.error(datFileItem.name + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同， .dat文件中该埋点长度是：" + fieldCount + " ,传入数据长度是：" + valuesLen);
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String key;
        // One bit per field is reserved, rounded up to whole bytes: 9 fields give (9-1)/8+1 = 2
        // bytes. Only the bytes that bit fields actually use are written later.
        byte[] bitfieldTexts = new byte[(fieldCount - 1) / 8 + 1];
        int bitfieldStartIndex = 0;
        try {
            for (int i = 0; i < fieldCount; i++) {
                String field = fieldList.get(i);
                // A field spec without a colon is skipped and writes nothing.
                if (field.contains(":")) {
                    String[] fieldParts = field.split(":");
                    key = fieldParts[0];
                    String valueType = fieldParts[1];
                    try {
                        switch (valueType) {
                            case "bit":
                                boolean valueBit;
                                Object objectBit = contentValues.get(key);
                                try {
                                    // A Boolean is used directly. A missing key casts to a null
                                    // Boolean, which fails on unboxing with a NullPointerException
                                    // rather than ClassCastException, so it reaches the error path
                                    // below and leaves the bit clear.
                                    valueBit = (Boolean) objectBit;
                                } catch (ClassCastException e) {
                                    if (objectBit instanceof CharSequence) {
                                        // A string counts as true if it reads "true" in any letter
                                        // case, or "1"; a number counts as true when its int value
                                        // is not zero.
                                        valueBit = Boolean.valueOf(objectBit.toString().trim()) || "1".equals(objectBit.toString().trim());
                                    } else if (objectBit instanceof Number) {
                                        valueBit = ((Number) objectBit).intValue() != 0;
                                    } else {
                                        valueBit = false;
                                    }
                                }
                                if (valueBit) {
                                    // Bits fill each byte from the least significant end: bit
                                    // field 0 sets bit 0 of byte 0, and bit field 8 sets bit 0 of
                                    // byte 1.
                                    bitfieldTexts[bitfieldStartIndex / 8] |= ((1 << (bitfieldStartIndex % 8)));
                                }
                                ++bitfieldStartIndex;
                                break;
                            case "byte":
                                Short value_byte = contentValues.getAsShort(key);
                                // Only the low 8 bits of the value are written.
                                byteArrayOutputStream.write((byte) value_byte.shortValue());
                                break;
                            case "int":
                                long value_int = contentValues.getAsLong(key);
                                // The value is read as a long and truncated to 32 bits before
                                // writing.
                                byteArrayOutputStream.write(ByteConverter.intToBytes((int) value_int));
                                break;
                            case "int64":
                                long value_int64 = contentValues.getAsLong(key);
                                byteArrayOutputStream.write(ByteConverter.longToBytes(value_int64));
                                break;
                            case "short":
                                // The value is read as an Integer and narrowed to 16 bits.
                                Short value_short = (short) contentValues.getAsInteger(key).intValue();
                                byteArrayOutputStream.write(ByteConverter.shortToBytes(value_short));
                                break;
                            case "string":
                                String valueString = contentValues.getAsString(key);
                                writeString(byteArrayOutputStream, valueString);
                                break;
                            case "binary":
                                // A stored byte array is preferred; otherwise the string value
                                // goes through ByteConverter.stringToBytes. The result is written
                                // with the same two-byte length prefix as strings, but without the
                                // XOR.
                                byte[] value_byte_array = null;
                                try {
                                    value_byte_array = contentValues.getAsByteArray(key);
                                    if (value_byte_array == null) {
                                        value_byte_array = ByteConverter.stringToBytes(contentValues.getAsString(key));
                                    }
                                } catch (Exception e) {
                                    value_byte_array = ByteConverter.stringToBytes(contentValues.getAsString(key));
                                }
                                if (value_byte_array == null || value_byte_array.length == 0) {
                                    byteArrayOutputStream.write(ByteConverter.shortToBytes((short) 0));
                                } else {
                                    byteArrayOutputStream.write(ByteConverter.shortToBytes((short) value_byte_array.length));
                                    byteArrayOutputStream.write(value_byte_array);
                                }
                                break;
                            // Unknown type names write nothing and take no space in the record.
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        InfocLogger.error(datFileItem.name + "埋点表中 " + key + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                        try {
                            // a zero of the field's own width keeps the later fields in place
                            if ("bit".equals(valueType)) {
                                ++bitfieldStartIndex;
                            } else {
                                // The string and binary types fall to the 2-byte default, which a
                                // reader sees as a zero length; byte takes 1 byte, int 4 and int64
                                // 8.
                                byteArrayOutputStream.write(new byte["byte".equals(valueType) ? 1 : "int".equals(valueType) ? 4 : "int64".equals(valueType) ? 8 : 2]);
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

            }
            byteArrayOutputStream.flush();
            // Closing a ByteArrayOutputStream has no effect, so its contents are still read below.
            byteArrayOutputStream.close();
        } catch (IOException e) {
            InfocLogger.logException(e);
        }

        ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
        try {
            // Record layout: the id as a short, then the bit bytes trimmed to those used, then the
            // other fields in format order. For example, 3 bit fields give (3-1)/8+1 = 1 byte.
            byteArrayOutputStream1.write(ByteConverter.shortToBytes((short) datFileItem.id));
            if (bitfieldStartIndex > 0) {
                byteArrayOutputStream1.write(Arrays.copyOf(bitfieldTexts, (bitfieldStartIndex - 1) / 8 + 1));
            }
            byteArrayOutputStream1.write(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream1.flush();
            byteArrayOutputStream1.close();
        } catch (IOException e) {
            InfocLogger.logException(e);
        }

        return byteArrayOutputStream1.toByteArray();
    }
}
