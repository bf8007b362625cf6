/*
 * Maps one news row. newslistadapter shows title, image and count, and passes newsId to the
 * listener on both kinds of tap.
 */
package marathi.newspaper.marathi_news_live.compare.model.newslist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One news: the title and image of its first entry, count its entries.
 */
@JsonObject
public class NewsItem{

	@JsonField(name = "news_id")
	@SerializedName("news_id")
	private String newsId;

	@JsonField(name = "title")
	@SerializedName("title")
	private String title;

	@JsonField(name = "image")
	@SerializedName("image")
	private String image;

	/**
	 * Text that newslistadapter shows with " Media" appended, so "3" appears as "3 Media".
	 */
	@JsonField(name = "count")
	@SerializedName("count")
	private String count;

	public void setNewsId(String newsId){
		this.newsId = newsId;
	}

	public String getNewsId(){
		return newsId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setCount(String count){
		this.count = count;
	}

	public String getCount(){
		return count;
	}
}
