/*
 * Wraps the language list of a langlist answer for LoganSquare and Gson.
 */
package marathi.newspaper.marathi_news_live.compare.model.langmedia;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The languages of a media type.
 */
@JsonObject
public class Data{

	/**
	 * Stays null when the JSON has no language key.
	 */
	@JsonField(name = "language")
	@SerializedName("language")
	private List<LanguageItem> language;

	public void setLanguage(List<LanguageItem> language){
		this.language = language;
	}

	public List<LanguageItem> getLanguage(){
		return language;
	}
}
