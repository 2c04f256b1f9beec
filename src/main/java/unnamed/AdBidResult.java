/*
 * Holds one bid response that fastjson parses from snake_case JSON keys such as status_code and
 * win_notice_url into public fields. Every scalar value, price included, stays a String.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdBidResult {

    @JSONField(name = "status_code")
    public String statusCode;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "adm")
    public String adm;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "reason")
    public String reason;

    @JSONField(name = "win_notice_url")
    public List<String> winNoticeUrls;

    @JSONField(name = "loss_notice_url")
    public List<String> lossNoticeUrls;


}
