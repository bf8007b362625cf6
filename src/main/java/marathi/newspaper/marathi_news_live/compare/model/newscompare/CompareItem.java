/*
 * Maps one comparison entry for LoganSquare and Gson; only media_name differs from its field name.
 * newscompareadapter shows the first four fields, and a tap on the row opens link.
 */
package marathi.newspaper.marathi_news_live.compare.model.newscompare;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One media's entry of a news.
 */
@JsonObject
public class CompareItem{

	@JsonField(name = "media_name")
	@SerializedName("media_name")
	private String mediaName;

	@JsonField(name = "title")
	@SerializedName("title")
	private String title;

	@JsonField(name = "description")
	@SerializedName("description")
	private String description;

	@JsonField(name = "image")
	@SerializedName("image")
	private String image;

	/**
	 * Passed unchanged to Andyutil.openLink, which either parses it into a Uri or loads it into a
	 * WebView.
	 */
	@JsonField(name = "link")
	@SerializedName("link")
	private String link;

	public void setMediaName(String mediaName){
		this.mediaName = mediaName;
	}

	public String getMediaName(){
		return mediaName;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setLink(String link){
		this.link = link;
	}

	public String getLink(){
		return link;
	}
}
