/*
 * Stand-in for the ShareSDK sharing service (cn.sharesdk.framework.Platform): where a share goes.
 * The stand-in has one platform, the system share sheet.
 */
package cn.sharesdk.framework;

public class Platform {
    /** The action reported for a share. */
    public static final int SHARE_WEBPAGE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What is shared; a ShareContentCustomizeCallback may change it before it goes. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
