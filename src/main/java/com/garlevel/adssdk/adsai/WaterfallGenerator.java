package com.garlevel.adssdk.adsai;

import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.XmlUtil;

import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The order of the ad networks, read from the house-ad config. Each <wf> element of the root <a>
 * lists network names (see AppOnFullScreenAbstractAd.getName), optionally with a retry count:
 * <pre>
 * &lt;wf geo="IN,PK"&gt;FB:1,Admob:2,Video,AppNext&lt;/wf&gt;
 * &lt;wf&gt;Admob:2,FB:1,AppNext:1,Video&lt;/wf&gt;
 * </pre>
 * The element whose geo holds the local country code wins; the one without geo is the default.
 */
public class WaterfallGenerator {

	/** Made before any house-ad config can arrive. */
	public static WaterfallGenerator instance = new WaterfallGenerator();

	private volatile List<String> order = Collections.emptyList();
	private volatile Map<String, Integer> retries = Collections.emptyMap();

	public void parseAndFillData(Node doc) {
		String geo = getLocalGeoShortcode();
		Node chosen = null;
		for (Node wf : XmlUtil.selectNodes(doc, "a/wf")) {
			String geos = null;
			for (Attribute attribute : XmlUtil.getAttributes(wf)) {
				if (attribute.getName().equalsIgnoreCase("geo")) {
					geos = attribute.getValue();
				}
			}
			if (geos == null) {
				if (chosen == null) {
					chosen = wf;
				}
			} else {
				for (String code : geos.split(",")) {
					if (code.trim().equalsIgnoreCase(geo)) {
						chosen = wf;
					}
				}
			}
		}
		if (chosen == null) {
			return;
		}
		List<String> names = new ArrayList<String>();
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (String entry : XmlUtil.getNodeText(chosen).split(",")) {
			String[] parts = entry.trim().split(":");
			if (parts[0].length() == 0) {
				continue;
			}
			names.add(parts[0]);
			if (parts.length > 1) {
				counts.put(parts[0].toLowerCase(Locale.US), Integer.parseInt(parts[1].trim()));
			}
		}
		retries = counts;
		order = names;
	}

	/** Network names in waterfall order; empty until the config has come. */
	public List<String> getOrder() {
		return order;
	}

	/** The network's retry count from the config; 0 when it gives none. */
	public int getRetryCount(String name) {
		Integer count = retries.get(name.toLowerCase(Locale.US));
		return count == null ? 0 : count;
	}

	/** The device's country code, such as "IN" or "US". */
	public String getLocalGeoShortcode() {
		return Locale.getDefault().getCountry();
	}
}
