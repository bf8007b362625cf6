/*
 * Plain holder for one debate entry: nine string fields, each tied to the same JSON key for
 * LoganSquare through @JsonField and for Gson through @SerializedName. Ids and the rating are kept
 * as strings, so callers convert them when they need numbers. Setters store any value without
 * checks, so any field may be null.
 */
package marathi.newspaper.marathi_news_live.compare.model.debatelist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class DebateItem{

	/**
	 * Both annotations must name the same key, since LoganSquare and Gson each read only their
	 * own. Changing one alone makes the two libraries disagree on this field.
	 */
	@JsonField(name = "image")
	@SerializedName("image")
	private String image;

	@JsonField(name = "debate_id")
	@SerializedName("debate_id")
	private String debateId;

	@JsonField(name = "debate_name")
	@SerializedName("debate_name")
	private String debateName;

	/**
	 * Stored as text, with no numeric parsing or range check done here.
	 */
	@JsonField(name = "rating")
	@SerializedName("rating")
	private String rating;

	@JsonField(name = "media_id")
	@SerializedName("media_id")
	private String mediaId;

	@JsonField(name = "language")
	@SerializedName("language")
	private String language;

	@JsonField(name = "language_id")
	@SerializedName("language_id")
	private String languageId;

	@JsonField(name = "media_name")
	@SerializedName("media_name")
	private String mediaName;

	@JsonField(name = "debate_url")
	@SerializedName("debate_url")
	private String debateUrl;

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setDebateId(String debateId){
		this.debateId = debateId;
	}

	public String getDebateId(){
		return debateId;
	}

	public void setDebateName(String debateName){
		this.debateName = debateName;
	}

	public String getDebateName(){
		return debateName;
	}

	public void setRating(String rating){
		this.rating = rating;
	}

	public String getRating(){
		return rating;
	}

	public void setMediaId(String mediaId){
		this.mediaId = mediaId;
	}

	public String getMediaId(){
		return mediaId;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public String getLanguage(){
		return language;
	}

	public void setLanguageId(String languageId){
		this.languageId = languageId;
	}

	public String getLanguageId(){
		return languageId;
	}

	public void setMediaName(String mediaName){
		this.mediaName = mediaName;
	}

	public String getMediaName(){
		return mediaName;
	}

	public void setDebateUrl(String debateUrl){
		this.debateUrl = debateUrl;
	}

	public String getDebateUrl(){
		return debateUrl;
	}

	/**
	 * Labels use the JSON key names rather than the Java field names, and null fields print as
	 * null inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"DebateItem{" + 
			"image = '" + image + '\'' + 
			",debate_id = '" + debateId + '\'' + 
			",debate_name = '" + debateName + '\'' + 
			",rating = '" + rating + '\'' + 
			",media_id = '" + mediaId + '\'' + 
			",language = '" + language + '\'' + 
			",language_id = '" + languageId + '\'' + 
			",media_name = '" + mediaName + '\'' + 
			",debate_url = '" + debateUrl + '\'' + 
			"}";
		}
}
