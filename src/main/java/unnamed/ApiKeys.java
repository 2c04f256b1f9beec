/*
 * Holds the string keys used to pass a tab's id, name and URL.
 */
package unnamed;

public class ApiKeys {
    /**
     * Tab 相关的键名
     */
    public interface TabKeys {
        String TAB_ID = "key_tab_id";
        String TAB_NAME = "key_tab_name";
        String TAB_URL = "key_tab_url";
    }
}
