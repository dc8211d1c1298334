package com.garlevel.adssdk.housead;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.Rectangle;

/**
 * Shows the house ad's image over the whole dialog and answers taps on its click areas: "close"
 * closes the ad; a link opens it; anything else is the advertised app's package, opened in the
 * store. Either of the last two counts as a click. The pressed area is tinted with its colour.
 */
public class HouseAdView extends View {

	private HouseAd houseAd;
	private HouseAdDialog dialog;
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private HouseAdEvent pressed;

	public HouseAdView(Context context, HouseAd houseAd, HouseAdDialog dialog) {
		super(context);
		this.houseAd = houseAd;
		this.dialog = dialog;
		// Any way the dialog goes, the ads flow is told, the back key included.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (AppOnAds.instance != null) {
					AppOnAds.instance.setDismissDialog(2);
				}
			}
		});
	}

	/** Image pixels per view pixel, across and down. */
	private float scaleX() {
		return (float) houseAd.getLoadedImage().getWidth() / Math.max(1, getWidth());
	}

	private float scaleY() {
		return (float) houseAd.getLoadedImage().getHeight() / Math.max(1, getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap image = houseAd.getLoadedImage();
		if (image == null) {
			return;
		}
		canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), paint);
		if (pressed != null) {
			Rectangle r = pressed.getRect();
			Paint tint = new Paint();
			tint.setColor(pressed.getColor());
			canvas.drawRect(r.getX() / scaleX(), r.getY() / scaleY(), (r.getX() + r.getW()) / scaleX(),
					(r.getY() + r.getH()) / scaleY(), tint);
		}
	}

	private HouseAdEvent eventAt(float x, float y) {
		if (houseAd.getLoadedImage() == null) {
			return null;
		}
		int px = (int) (x * scaleX());
		int py = (int) (y * scaleY());
		for (HouseAdEvent event : houseAd.getHouseAdEvents()) {
			if (event.getRect().contains(px, py)) {
				return event;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = eventAt(e.getX(), e.getY());
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			HouseAdEvent released = eventAt(e.getX(), e.getY());
			if (released != null && released == pressed) {
				perform(released.getEvent());
			}
			pressed = null;
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			pressed = null;
			invalidate();
			break;
		}
		return true;
	}

	private void perform(String click) {
		if (!click.equalsIgnoreCase("close")) {
			Uri uri = click.contains(":") ? Uri.parse(click) : Uri.parse("market://details?id=" + click);
			Analytics.getInstance().houseAdClicked();
			if (AppOnAds.instance != null) {
				AppOnAds.instance.adClickedForAnalytics("HouseAd");
			}
			try {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		dialog.dismiss();
	}
}
