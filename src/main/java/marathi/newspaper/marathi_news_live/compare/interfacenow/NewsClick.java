/*
 * Callbacks for news taps, review taps, and showfbnew, used by newslistadapter.
 */
package marathi.newspaper.marathi_news_live.compare.interfacenow;

public interface NewsClick {
    void Clicknews(String newsID);

    void showfbnew();

    void ClickReview(String newsID, boolean videos, String title);
}
