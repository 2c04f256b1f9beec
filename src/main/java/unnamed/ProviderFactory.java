package unnamed;

import com.quavafen.template.StringCipher;

public class ProviderFactory {
    public static Attachable create(String channel) {
        if (channel.equals(StringCipher.decryptText(""))) {
            // this channel gets the default task as well
            return new DefaultTask();
        }
        return new RewardTaskDownloader(channel);
    }
}
