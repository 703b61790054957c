/*
 * Base for a provider returning an IMEI; it keeps a key given by the subclass.
 */
package device.identity;

public abstract class IdProvider {
    private final String key;

    protected IdProvider(String key) {
        this.key = key;
    }

    public abstract String getImei();
}
