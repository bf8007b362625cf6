/*
 * Single-method callback receiving one int position through Addnewsdlt.
 */
package marathi.newspaper.marathi_news_live.compare.interfacenow;

public interface addnewsdlt {
    void Addnewsdlt(int positoin);
}
