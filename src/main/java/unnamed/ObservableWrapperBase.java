/*
 * Passes the given zip encrypter sink to EncrypterWrapperBase and adds nothing else.
 */
package unnamed;

class ObservableWrapperBase extends EncrypterWrapperBase {

    public ObservableWrapperBase(AbstractZipEncrypter<?> sink) {
        super(sink);
    }

}
