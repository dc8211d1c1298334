package playstore.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the app store's in-app billing service, which is not rebuilt here. It lists no
 * products and answers every purchase unpaid: the listener hears purchaseFailed. Main code has no
 * way to make a purchase pass; only test code may set paidForTests.
 */
public class InAppStore {

	/**
	 * Test-only: test code sets this to answer purchases as paid. Main code never sets it.
	 */
	static boolean paidForTests = false;

	public interface PurchaseListener {
		/** purchaseData is JSON holding the bought product's "productId". */
		void purchaseSucceeded(String purchaseData);

		void purchaseFailed(String sku);
	}

	/**
	 * Localized prices by SKU of the products the store lists; the stand-in lists none.
	 */
	public Map<String, String> getPrices(String[] skus) {
		return new HashMap<String, String>();
	}

	/**
	 * Answers on the UI thread after the current message, as a store's purchase screen would.
	 */
	public void purchase(final Activity activity, final String sku, final PurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!paidForTests) {
					listener.purchaseFailed(sku);
					return;
				}
				try {
					JSONObject purchase = new JSONObject();
					purchase.put("productId", sku);
					purchase.put("purchaseTime", System.currentTimeMillis());
					listener.purchaseSucceeded(purchase.toString());
				} catch (Exception e) {
					listener.purchaseFailed(sku);
				}
			}
		});
	}
}
