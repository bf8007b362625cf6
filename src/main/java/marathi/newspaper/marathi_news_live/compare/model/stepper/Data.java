/*
 * Sits between Stepper and the settings and categories: the answer's data key binds to this
 * object, and its two keys bind in turn to one AppDetail and a CategoryItem list.
 */
package marathi.newspaper.marathi_news_live.compare.model.stepper;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app detail and the category list of getinfo.
 */
@JsonObject
public class Data{

	@JsonField(name = "app_detail")
	@SerializedName("app_detail")
	private AppDetail appDetail;

	/**
	 * Null, not empty, when the answer lacks the key.
	 */
	@JsonField(name = "category")
	@SerializedName("category")
	private List<CategoryItem> category;

	public void setAppDetail(AppDetail appDetail){
		this.appDetail = appDetail;
	}

	public AppDetail getAppDetail(){
		return appDetail;
	}

	public void setCategory(List<CategoryItem> category){
		this.category = category;
	}

	public List<CategoryItem> getCategory(){
		return category;
	}
}
