package unnamed;

/**
 * The sales visit a deep link brought the app in with: the salesperson's id and the tracked
 * scene (the decoded "tracklog" JSON).
 */
public class SaleVisitCodeHelper {

    public static String saleId;

    public static String sScene;

    private SaleVisitCodeHelper() {
    }
}
