// Stand-in for the Cheetah "infoc" statistics SDK (not served): one table of its kfmt.dat schema. format is the
// table's line ("name:id field:type ..."), parsed once into id and fields.
package com.cm.base.infoc.model;

import java.util.List;

public class DatFileItem {
    public String name;
    public String format;
    public int id = -1;
    public List<String> fields;
}
