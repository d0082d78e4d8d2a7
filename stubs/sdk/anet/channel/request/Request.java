// Stand-in for anet.channel.request.Request of Alibaba's anet networking SDK (served by no
// registry): an HTTP request (URL, method, headers, body) with its statistics in field a.
package anet.channel.request;

import anet.channel.statist.RequestStatistic;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

	public final RequestStatistic a;
	private final String url;
	private final String method;
	private final Map<String, String> headers;
	private final byte[] body;

	Request(Builder builder) {
		url = builder.url;
		method = builder.method;
		headers = new LinkedHashMap<>(builder.headers);
		body = builder.body;
		a = builder.statistic != null ? builder.statistic : new RequestStatistic();
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public byte[] getBody() {
		return body;
	}

	/** A builder holding this request's values and the same statistics object. */
	public Builder newBuilder() {
		Builder builder = new Builder().setUrl(url).setMethod(method).setBody(body);
		builder.headers.putAll(headers);
		builder.statistic = a;
		return builder;
	}

	public static class Builder {
		String url;
		String method = "GET";
		final Map<String, String> headers = new LinkedHashMap<>();
		byte[] body;
		RequestStatistic statistic;

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder setMethod(String method) {
			this.method = method;
			return this;
		}

		public Builder setBody(byte[] body) {
			this.body = body;
			return this;
		}

		/** Sets the header, replacing a value already set under the same name. */
		public Builder addHeader(String name, String value) {
			headers.put(name, value);
			return this;
		}

		public Request build() {
			return new Request(this);
		}
	}
}
