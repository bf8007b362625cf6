/*
 * Holds one language entry as two strings bound to the "language" and "language_id" JSON keys for
 * both LoganSquare and Gson. Setters store any value, null included, without checks.
 */
package marathi.newspaper.marathi_news_live.compare.model.langmedia;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class LanguageItem{

	@JsonField(name = "language")
	@SerializedName("language")
	private String language;

	@JsonField(name = "language_id")
	@SerializedName("language_id")
	private String languageId;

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

	/**
	 * Null fields print as the text null inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"LanguageItem{" + 
			"language = '" + language + '\'' + 
			",language_id = '" + languageId + '\'' +
			"}";
		}
}
