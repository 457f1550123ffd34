package unnamed;

import io.reactivex.SingleObserver;
public interface StreamTransformer2<Downstream, Upstream> {
    SingleObserver<? super Upstream> apply(SingleObserver<? super Downstream> singleObserver) throws Exception;
}
