/*
 * Implements HttpServletResponse in the same way as the request wrapper. Each method fetches the
 * function stored under its own name in a volatile persistent map and calls it with this response
 * first, then the call's arguments boxed as objects. __initClojureFnMappings sets the map,
 * __updateClojureFnMappings merges further entries into it, and each call re-reads the field.
 * equals, toString, hashCode and clone fall back to Object when nothing is bound; every other
 * response method throws UnsupportedOperationException naming itself. Void methods ignore whatever
 * the function returns.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class Object$HttpServletResponse$d548ddbc implements IProxy, HttpServletResponse {

	/**
	 * Keys are method-name strings and values are IFn. The field stays null until
	 * __initClojureFnMappings runs; RT.get then returns null, so every method takes its fallback
	 * branch.
	 */
	private volatile IPersistentMap __clojureFnMap;

	public void __initClojureFnMappings(IPersistentMap m) {
		this.__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		// Merges m into the current map: a name bound in both keeps m's function, and the
		// remaining old entries stay. This needs a prior __initClojureFnMappings, since cons is
		// called on the field directly.
		this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return this.__clojureFnMap;
	}

	public boolean equals(Object other) {
		Object fnObj = RT.get(this.__clojureFnMap, "equals");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// A non-Boolean result throws ClassCastException, and a null result throws
			// NullPointerException at booleanValue.
			return ((Boolean)fn.invoke(this, other)).booleanValue();
		} else {
			return super.equals(other);
		}
	}

	public String toString() {
		Object fnObj = RT.get(this.__clojureFnMap, "toString");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			return super.toString();
		}
	}

	public int hashCode() {
		Object fnObj = RT.get(this.__clojureFnMap, "hashCode");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// Any Number is narrowed with intValue. For example, a Long result of 4294967297
			// becomes 1.
			return ((Number)fn.invoke(this)).intValue();
		} else {
			return super.hashCode();
		}
	}

	public Object clone() {
		try {
			// The Object.clone fallback throws CloneNotSupportedException because this class does
			// not implement Cloneable. The catch sends that, or anything the function throws,
			// through rethrow so that it propagates unchecked.
			Object fnObj = RT.get(this.__clojureFnMap, "clone");
			if(fnObj != null) {
				IFn fn = (IFn)fnObj;
				return fn.invoke(this);
			} else {
				return super.clone();
			}
		} catch(Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public Locale getLocale() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocale");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Locale)fn.invoke(this);
		} else {
			// Unbound methods throw at once, so the map must cover every response method the
			// caller will invoke.
			throw new UnsupportedOperationException("getLocale");
		}
	}

	public void flushBuffer() {
		Object fnObj = RT.get(this.__clojureFnMap, "flushBuffer");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function's result is discarded; a void method here has no way to report anything
			// except by throwing.
			fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("flushBuffer");
		}
	}

	public ServletOutputStream getOutputStream() {
		Object fnObj = RT.get(this.__clojureFnMap, "getOutputStream");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (ServletOutputStream)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getOutputStream");
		}
	}

	public void setBufferSize(int size) {
		Object fnObj = RT.get(this.__clojureFnMap, "setBufferSize");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// Primitive arguments are boxed before the call: ints with Integer.valueOf, as here,
			// and longs with Numbers.num in the date-header methods.
			fn.invoke(this, Integer.valueOf(size));
		} else {
			throw new UnsupportedOperationException("setBufferSize");
		}
	}

	public String encodeURL(String url) {
		Object fnObj = RT.get(this.__clojureFnMap, "encodeURL");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this, url);
		} else {
			throw new UnsupportedOperationException("encodeURL");
		}
	}

	public int getBufferSize() {
		Object fnObj = RT.get(this.__clojureFnMap, "getBufferSize");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// A Long result from a Clojure function is narrowed with intValue, so values above
			// Integer.MAX_VALUE wrap to negatives.
			return ((Number)fn.invoke(this)).intValue();
		} else {
			throw new UnsupportedOperationException("getBufferSize");
		}
	}

	public void setStatus(int status) {
		Object fnObj = RT.get(this.__clojureFnMap, "setStatus");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// This overload shares the key setStatus with setStatus(int, String). The bound
			// function must accept both two arguments and three, where the third is the message.
			fn.invoke(this, Integer.valueOf(status));
		} else {
			throw new UnsupportedOperationException("setStatus");
		}
	}

	public void sendError(int status) {
		Object fnObj = RT.get(this.__clojureFnMap, "sendError");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// sendError(int, String) uses the same key, so one function handles both the
			// two-argument and the three-argument call.
			fn.invoke(this, Integer.valueOf(status));
		} else {
			throw new UnsupportedOperationException("sendError");
		}
	}

	public String getCharacterEncoding() {
		Object fnObj = RT.get(this.__clojureFnMap, "getCharacterEncoding");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getCharacterEncoding");
		}
	}

	public void setIntHeader(String name, int value) {
		Object fnObj = RT.get(this.__clojureFnMap, "setIntHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, name, Integer.valueOf(value));
		} else {
			throw new UnsupportedOperationException("setIntHeader");
		}
	}

	public void sendRedirect(String location) {
		Object fnObj = RT.get(this.__clojureFnMap, "sendRedirect");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, location);
		} else {
			throw new UnsupportedOperationException("sendRedirect");
		}
	}

	public void addHeader(String name, String value) {
		Object fnObj = RT.get(this.__clojureFnMap, "addHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, name, value);
		} else {
			throw new UnsupportedOperationException("addHeader");
		}
	}

	public boolean isCommitted() {
		Object fnObj = RT.get(this.__clojureFnMap, "isCommitted");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// A nil result from the function makes the Boolean unboxing throw
			// NullPointerException.
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isCommitted");
		}
	}

	public String encodeUrl(String url) {
		Object fnObj = RT.get(this.__clojureFnMap, "encodeUrl");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// This key differs only in case from encodeURL, and the same holds for
			// encodeRedirectUrl and encodeRedirectURL. Each spelling needs its own map entry.
			return (String)fn.invoke(this, url);
		} else {
			throw new UnsupportedOperationException("encodeUrl");
		}
	}

	public void addCookie(Cookie cookie) {
		Object fnObj = RT.get(this.__clojureFnMap, "addCookie");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, cookie);
		} else {
			throw new UnsupportedOperationException("addCookie");
		}
	}

	public PrintWriter getWriter() {
		Object fnObj = RT.get(this.__clojureFnMap, "getWriter");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (PrintWriter)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getWriter");
		}
	}

	public void setContentType(String type) {
		Object fnObj = RT.get(this.__clojureFnMap, "setContentType");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, type);
		} else {
			throw new UnsupportedOperationException("setContentType");
		}
	}

	public void setLocale(Locale locale) {
		Object fnObj = RT.get(this.__clojureFnMap, "setLocale");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, locale);
		} else {
			throw new UnsupportedOperationException("setLocale");
		}
	}

	public void resetBuffer() {
		Object fnObj = RT.get(this.__clojureFnMap, "resetBuffer");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("resetBuffer");
		}
	}

	public String encodeRedirectURL(String url) {
		Object fnObj = RT.get(this.__clojureFnMap, "encodeRedirectURL");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this, url);
		} else {
			throw new UnsupportedOperationException("encodeRedirectURL");
		}
	}

	public void reset() {
		Object fnObj = RT.get(this.__clojureFnMap, "reset");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("reset");
		}
	}

	public void setHeader(String name, String value) {
		Object fnObj = RT.get(this.__clojureFnMap, "setHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, name, value);
		} else {
			throw new UnsupportedOperationException("setHeader");
		}
	}

	public void addDateHeader(String name, long date) {
		Object fnObj = RT.get(this.__clojureFnMap, "addDateHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// Numbers.num boxes the long as a Long, so the function receives the full 64-bit
			// millisecond value without narrowing.
			fn.invoke(this, name, Numbers.num(date));
		} else {
			throw new UnsupportedOperationException("addDateHeader");
		}
	}

	public void setCharacterEncoding(String charset) {
		Object fnObj = RT.get(this.__clojureFnMap, "setCharacterEncoding");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, charset);
		} else {
			throw new UnsupportedOperationException("setCharacterEncoding");
		}
	}

	public String getContentType() {
		Object fnObj = RT.get(this.__clojureFnMap, "getContentType");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getContentType");
		}
	}

	public void setStatus(int status, String message) {
		Object fnObj = RT.get(this.__clojureFnMap, "setStatus");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// status is boxed as an Integer and the message is passed as-is, possibly null.
			fn.invoke(this, Integer.valueOf(status), message);
		} else {
			throw new UnsupportedOperationException("setStatus");
		}
	}

	public void addIntHeader(String name, int value) {
		Object fnObj = RT.get(this.__clojureFnMap, "addIntHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, name, Integer.valueOf(value));
		} else {
			throw new UnsupportedOperationException("addIntHeader");
		}
	}

	public String encodeRedirectUrl(String url) {
		Object fnObj = RT.get(this.__clojureFnMap, "encodeRedirectUrl");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this, url);
		} else {
			throw new UnsupportedOperationException("encodeRedirectUrl");
		}
	}

	public boolean containsHeader(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "containsHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// Like the other boolean methods, this requires a Boolean result and fails on null.
			return (Boolean)fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("containsHeader");
		}
	}

	public void setContentLength(int length) {
		Object fnObj = RT.get(this.__clojureFnMap, "setContentLength");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			fn.invoke(this, Integer.valueOf(length));
		} else {
			throw new UnsupportedOperationException("setContentLength");
		}
	}

	public void setDateHeader(String name, long date) {
		Object fnObj = RT.get(this.__clojureFnMap, "setDateHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// This uses the same Long boxing as addDateHeader but a separate key, so binding one
			// does not bind the other.
			fn.invoke(this, name, Numbers.num(date));
		} else {
			throw new UnsupportedOperationException("setDateHeader");
		}
	}

	public void sendError(int status, String message) {
		Object fnObj = RT.get(this.__clojureFnMap, "sendError");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function bound to sendError is called with three arguments here and with two
			// from sendError(int).
			fn.invoke(this, Integer.valueOf(status), message);
		} else {
			throw new UnsupportedOperationException("sendError");
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the original throwable is rethrown as-is. The
		// declared return type only lets callers write throw rethrow(...).
		throw (T)thrown;
	}
}
