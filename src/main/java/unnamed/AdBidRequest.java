/*
 * Bid request body that fastjson writes under the keys slot_id, token and keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * S2S 竞价请求：广告位（竞价Token）与广告源的键
 */
public class AdBidRequest {

    @JSONField(name = "slot_id")
    public String slotId;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "keys")
    public List<String> keys;
}
