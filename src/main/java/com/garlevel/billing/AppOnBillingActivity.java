package com.garlevel.billing;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import playstore.billing.InAppStore;

/**
 * Base activity for in-app purchases. The catalog from initCatalog gives each product its SKU
 * index; a purchase ends in itemPurchaseSuccess(purchaseData) or itemPurchaseFailed().
 */
public abstract class AppOnBillingActivity extends Activity {

	/**
	 * MANAGED products are bought once and kept (non-consumable); UNMANAGED ones can be bought
	 * again (consumable).
	 */
	public enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		public String sku;
		public String title;
		public Managed managed;

		public CatalogEntry(String sku, String title, Managed managed) {
			this.sku = sku;
			this.title = title;
			this.managed = managed;
		}
	}

	private CatalogEntry[] catalog;
	private InAppStore store;
	private Map<String, String> skuPrices = new HashMap<String, String>();

	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String purchaseData);

	public abstract void itemPurchaseFailed();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		catalog = initCatalog();
		store = new InAppStore();
		String[] skus = new String[catalog.length];
		for (int i = 0; i < catalog.length; i++) {
			skus[i] = catalog[i].sku;
		}
		skuPrices.putAll(store.getPrices(skus));
	}

	/**
	 * Starts the purchase of catalog entry index; call on the UI thread.
	 */
	public void doPurchase(int index) {
		store.purchase(this, catalog[index].sku, new InAppStore.PurchaseListener() {
			@Override
			public void purchaseSucceeded(String purchaseData) {
				itemPurchaseSuccess(purchaseData);
			}

			@Override
			public void purchaseFailed(String sku) {
				itemPurchaseFailed();
			}
		});
	}

	/**
	 * Catalog index of the product named by the purchase data's "productId", or -1.
	 */
	public int getSKUIndex(String purchaseData) {
		try {
			String sku = new JSONObject(purchaseData).getString("productId");
			for (int i = 0; i < catalog.length; i++) {
				if (catalog[i].sku.equals(sku)) {
					return i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String getSKUName(int index) {
		return catalog[index].sku;
	}

	/**
	 * Localized price by SKU; a product the store gave no price for is absent.
	 */
	public Map<String, String> getSkuPrices() {
		return skuPrices;
	}
}
