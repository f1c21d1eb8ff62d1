/*
 * Posts a form off the main thread and reports to one SdkHttpListener. doPost stores the listener
 * and the form, then executes with the URL. doInBackground encodes and posts the form and returns
 * the UTF-8 reply body, or null after any IOException. onPostExecute turns null into onCancelled
 * and any text into onResponse. Like any AsyncTask, an instance runs only once, so each post needs
 * a new HttpUtils.
 */
package com.alvovel.utiles;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/** Posts a form in the background and hands the reply's body to its listener on the main thread. */
public class HttpUtils extends AsyncTask<String, Void, String> {
	private final Context context;
	private SdkHttpListener listener;
	private ArrayList<NameValuePair> form;

	public HttpUtils(Context context) {
		this.context = context;
	}

	public void doPost(SdkHttpListener listener, ArrayList<NameValuePair> form, String url) {
		this.listener = listener;
		this.form = form;
		execute(url);
	}

	@Override
	protected String doInBackground(String... url) {
		StringBuilder body = new StringBuilder();
		try {
			for (NameValuePair field : form) {
				// Fields become name=value joined by '&', with both sides URL-encoded: (sessionid,
				// "a b"), (k, "1") gives sessionid=a+b&k=1.
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(field.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url[0]).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			// An error status or a refused connection throws here and ends in null.
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		if (response == null)
			listener.onCancelled();
		else
			listener.onResponse(response);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled();
	}
}
