/*
 * Shows a HouseAd in a translucent, untitled dialog that dims the screen behind it. The dialog
 * owns its own HouseAd, which callers reach through getHouseAd to start loading. onCreate sizes
 * the window to the loaded bitmap, so the image must already be loaded when the dialog is shown.
 */
package com.garlevel.adssdk.housead;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class HouseAdDialog extends Dialog {
	private HouseAd vservAd = new HouseAd();
	HouseAdView adView;

	public HouseAdDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

	}

	public HouseAd getHouseAd() {
		return vservAd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		adView = new HouseAdView(getContext(), vservAd, this);
		linearLayout.addView(adView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(linearLayout);
		// Throws if the bitmap is null, for example when adType is not 0 or loading failed.
		getWindow().setLayout(vservAd.getLoadedImage().getWidth(),
				vservAd.getLoadedImage().getHeight());
		getWindow().getAttributes().dimAmount = 0.75f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
}
