package marathi.newspaper.marathi_news_live.compare.Network;

/**
 * Builds the demo service, used while the stored "More3" equals R.string.flag.
 */
public class DemoApiBuilder {

    public static RestApi buildRetrofitService() {
        return RestApiBuilder.build("demo/");
    }
}
