/*
 * Callback for a media tap by id and a media refresh by type.
 */
package marathi.newspaper.marathi_news_live.compare.interfacenow;

public interface MediaClick {
    void ClickMedia(String id);

    void refreshmedia(int type);
}
