package marathi.newspaper.marathi_news_live.compare.model.addnewsmodel;

import java.io.File;

/**
 * One entry of an AddNews submission, sent with Gson. The picked file stays on the device
 * (transient); its Base64 JPEG goes as newsimage.
 */
public class AddNewsModel {
    private String newstitel;
    private String newsdisc;
    private String newslink;
    private String mediatype;
    private String newsmedianame;
    private String newsimage;
    private transient File imgfile;

    public void setNewstitel(String newstitel) {
        this.newstitel = newstitel;
    }

    public String getNewstitel() {
        return newstitel;
    }

    public void setNewsdisc(String newsdisc) {
        this.newsdisc = newsdisc;
    }

    public void setNewslink(String newslink) {
        this.newslink = newslink;
    }

    public String getNewslink() {
        return newslink;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public void setNewsmedianame(String newsmedianame) {
        this.newsmedianame = newsmedianame;
    }

    public void setNewsimage(String newsimage) {
        this.newsimage = newsimage;
    }

    public void setImgfile(File imgfile) {
        this.imgfile = imgfile;
    }
}
