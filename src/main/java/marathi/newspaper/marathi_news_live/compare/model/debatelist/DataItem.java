/*
 * Holds a list of debates and a string value, bound to the "debate" and "value" JSON keys for both
 * LoganSquare and Gson through the field annotations.
 */
package marathi.newspaper.marathi_news_live.compare.model.debatelist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonObject
public class DataItem{

	@JsonField(name = "debate")
	@SerializedName("debate")
	private List<DebateItem> debate;

	@JsonField(name = "value")
	@SerializedName("value")
	private String value;

	public void setDebate(List<DebateItem> debate){
		this.debate = debate;
	}

	public List<DebateItem> getDebate(){
		return debate;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	/**
	 * Prints the list through each DebateItem's own toString, and prints a null list or value as
	 * null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"debate = '" + debate + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
