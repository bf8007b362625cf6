package marathi.newspaper.marathi_news_live.compare.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its answer or its error back on the main thread.
 */
public class NetworkRequestNew {

    public static void performAsyncRequest(Observable<String> request, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
