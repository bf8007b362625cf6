/*
 * Maps one media object. The snake_case keys media_id and media_type map to camel-case fields, and
 * the other keys keep their names. Every value, rating included, is held as a string, and the same
 * shape is used for single-media answers.
 */
package marathi.newspaper.marathi_news_live.compare.model.medialist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One media; also what Hawk keeps under "pinedmedia".
 */
@JsonObject
public class DataItem{

	@JsonField(name = "media_id")
	@SerializedName("media_id")
	private String mediaId;

	@JsonField(name = "name")
	@SerializedName("name")
	private String name;

	@JsonField(name = "image")
	@SerializedName("image")
	private String image;

	@JsonField(name = "link")
	@SerializedName("link")
	private String link;

	@JsonField(name = "media_type")
	@SerializedName("media_type")
	private String mediaType;

	/**
	 * Text, not a number, so any numeric use needs parsing and a way to handle text that is not
	 * numeric.
	 */
	@JsonField(name = "rating")
	@SerializedName("rating")
	private String rating;

	public void setMediaId(String mediaId){
		this.mediaId = mediaId;
	}

	public String getMediaId(){
		return mediaId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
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

	public void setMediaType(String mediaType){
		this.mediaType = mediaType;
	}

	public String getMediaType(){
		return mediaType;
	}

	public void setRating(String rating){
		this.rating = rating;
	}

	public String getRating(){
		return rating;
	}
}
