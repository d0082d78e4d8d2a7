/*
 * Fetches Response objects from ApiClient's service and hands each call's result to the caller as
 * a new MutableLiveData. All three loaders run the call on WorkSchedulers.background() and deliver
 * on UiSchedulers.mainThread(). Each passes its Disposable to PageViewModel through addDisposable,
 * so the parent can dispose pending calls. Success sets the response and an error sets null, so
 * observers must read null as failure; completion sets nothing.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblalio.jetpack.bean.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseViewModel extends PageViewModel {

    public ResponseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Response> loadDefaultData() {
        // A fresh LiveData per call, returned before the request finishes; the value arrives
        // later, so callers must observe this object.
        final MutableLiveData<Response> liveData = new MutableLiveData<>();
        // The map stays empty, so requestData is called with no parameters.
        Map<String,String> params = new HashMap<>();
            ApiClient
                    .getInstance()
                    .getService()
                    .requestData(params)
                    .subscribeOn(WorkSchedulers.background())
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe(new BaseObserver<Response>() {

                        @Override
                        public void onSubscribed(@NonNull Disposable disposable) {
                            // Handing the disposable to the parent ties the call's lifetime to
                            // this view model.
                            ResponseViewModel.this.addDisposable(disposable);
                        }

                        @Override
                        public void onNext(@NonNull Response response) {
                            // LiveData.setValue must be called on the main thread, which
                            // observeOn(UiSchedulers.mainThread()) provides.
                            liveData.setValue(response);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The error is dropped; only a null value tells the observer the call
                            // failed.
                            liveData.setValue(null);
                        }

                        // Completion sets nothing, so the LiveData keeps the last value delivered
                        // by onNext.
                        @Override
                        public void onComplete() {

                        }
                    });
        return liveData;
    }

    /**
     * Same flow as loadDefaultData, with the caller's map and ids passed through.
     */
    public MutableLiveData<Response> loadDataWithIds(Map map, ArrayList ids) {
        final MutableLiveData<Response> liveData = new MutableLiveData<>();
        ApiClient
                .getInstance()
                .getService()
                .requestDataWithIds(map,ids.toArray())
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new BaseObserver<Response>() {

                    @Override
                    public void onSubscribed(@NonNull Disposable disposable) {
                        ResponseViewModel.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }

    /**
     * Same flow for a list of String ids; toArray() still produces an Object[], not a String[].
     */
    public MutableLiveData<Response> loadDataWithIdStrings(Map map, ArrayList<String> ids) {
        final MutableLiveData<Response> liveData = new MutableLiveData<>();
        ApiClient
                .getInstance()
                .getService()
                .requestDataWithIdStrings(map,ids.toArray())
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new BaseObserver<Response>() {

                    @Override
                    public void onSubscribed(@NonNull Disposable disposable) {
                        ResponseViewModel.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
}
