/*
 * Handles custom yp tags met while Html.fromHtml parses chat text. On the opening tag it records
 * where the tagged text begins. On the closing tag it covers that text with a clickable span whose
 * target is the href attribute. Clicking the span builds an intent through the app router and
 * starts it from the stored context. Attributes are pulled from the parser's internal fields by
 * reflection, because Html.TagHandler does not pass them.
 */
package com.cyrotec.app.mass.user.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class YmtpageTagHandler implements Html.TagHandler{

	/**
	 * Serves both as the tag name matched in handleTag and as the log tag.
	 */
	public static final String TAG = "yp";
	/**
	 * Shared between the opening and closing calls, so a nested yp tag would overwrite the start
	 * of the outer one.
	 */
	private int spanStart = 0;
	/**
	 * Nothing here clears this map, so a key that a later tag lacks keeps its value from an
	 * earlier tag.
	 */
	final HashMap<String, String> attributes = new HashMap<String, String>();
	private Context context;

	public YmtpageTagHandler(Context context){
		this.context =context;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable editable,
			XMLReader xmlReader) {
		// Runs for every tag, not only yp, so the map also collects attributes from other tags.
		readAttributes(xmlReader);

		if (tag.toLowerCase().equals(TAG)) {
			if (opening) {
				markSpanStart(tag, editable, xmlReader);
			} else {
				applySpan(tag, editable, xmlReader);
			}
		}
	}

	public void markSpanStart(String tag, Editable editable,
			XMLReader xmlReader) {
		// The current text length marks where the text inside the tag will begin once the parser
		// appends it.
		spanStart = editable.length();
	}

	public void applySpan(String tag, Editable editable,
			XMLReader xmlReader) {
		int spanEnd = editable.length();

		// Null if no tag read so far carried an href, in which case the span is built with a null
		// url.
		String href = attributes.get("href");
		YMTTextSpan openAdvertisementSpan = new YMTTextSpan(href);
		editable.setSpan(openAdvertisementSpan, spanStart, spanEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private class YMTTextSpan extends ClickableSpan implements View.OnClickListener {

		private String url;

		public YMTTextSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			// Drops a click that comes too soon after the previous one on this span.
			if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
				return;
			}
			LocalLog.log(widget);
            Intent intent;
            try {
                // A failure in building or starting the intent is logged and swallowed, so the
                // click does nothing.
                intent = YmtRouter.buildIntent(url);
                intent.putExtra("jumpsFromChatting", true);
            context.startActivity(intent);
            }catch (Exception e){
                LocalLog.log(e);
                e.printStackTrace();
            }
		}
	}

	/**
	 * 使用java反射机制来获取Html标签的属性名和属性值，并将他们放入HashMap中。
	 */
	private void readAttributes(XMLReader xmlReader) {
		try {
			// Walks the parser's private fields, theNewElement, then theAtts, then data and
			// length. If any field is absent, the exception is logged and the map stays as it was.
			Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
			elementField.setAccessible(true);
			Object element = elementField.get(xmlReader);
			Field attsField = element.getClass().getDeclaredField("theAtts");
			attsField.setAccessible(true);
			Object attrs = attsField.get(element);
			Field dataField = attrs.getClass().getDeclaredField("data");
			dataField.setAccessible(true);
			String[] data = (String[])dataField.get(attrs);
			Field lengthField = attrs.getClass().getDeclaredField("length");
			lengthField.setAccessible(true);
			int len = (Integer)lengthField.get(attrs);

			for(int i = 0; i < len; i++){
				// The data array holds five strings per attribute, with the name at offset 1 and
				// the value at offset 4. For example, attribute i=1 takes its name from data[6]
				// and its value from data[9].
				attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
			}
		} catch (Exception e) {
			LocalLog.log(e);
			Log.d(TAG, "Exception: "+e);
		}
	}


}
