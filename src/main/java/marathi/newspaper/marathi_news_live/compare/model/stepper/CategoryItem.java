/*
 * Describes one news category of the getinfo answer by id, display name and type, all strings
 * bound to the same keys for LoganSquare and Gson; Data carries a list of these.
 */
package marathi.newspaper.marathi_news_live.compare.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One news category; type "mix" holds the news of every category.
 */
@JsonObject
public class CategoryItem{

	@JsonField(name = "category_id")
	@SerializedName("category_id")
	private String categoryId;

	@JsonField(name = "category_name")
	@SerializedName("category_name")
	private String categoryName;

	/**
	 * Nothing here restricts the value, so any string the server sends, null included, reaches
	 * callers unchanged.
	 */
	@JsonField(name = "type")
	@SerializedName("type")
	private String type;

	public void setCategoryId(String categoryId){
		this.categoryId = categoryId;
	}

	public String getCategoryId(){
		return categoryId;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}
}
