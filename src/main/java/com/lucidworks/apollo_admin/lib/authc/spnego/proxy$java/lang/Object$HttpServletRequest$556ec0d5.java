/*
 * Implements HttpServletRequest by looking up a function on every call, stored under the method's
 * own name in a Clojure persistent map held in one volatile field. That function is invoked with
 * this request as its first argument, followed by the call's arguments. __initClojureFnMappings
 * installs the map and __updateClojureFnMappings later merges more entries into it. Each method
 * re-reads the field, so a change takes effect on the next call. With no function bound, equals,
 * toString, hashCode and clone fall back to Object, and every other request method throws
 * UnsupportedOperationException naming itself. Results are cast or unboxed to the interface's
 * declared return types.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.BufferedReader;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Object$HttpServletRequest$556ec0d5 implements IProxy, HttpServletRequest {

	/**
	 * Maps method-name strings to IFn values and is read on every call without locking. It is
	 * volatile so that a map set on one thread is seen by calls on another. Until
	 * __initClojureFnMappings runs it is null, and RT.get on null returns null, so every lookup
	 * misses and the fallback branch runs.
	 */
	private volatile IPersistentMap __clojureFnMap;

	/**
	 * Replaces the whole map, so any entries bound earlier are dropped, not merged.
	 */
	public void __initClojureFnMappings(IPersistentMap m) {
		this.__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		// cons on a persistent map given another map adds each of m's entries. A name present in
		// both ends up bound to m's function, and names only in the old map keep theirs. cons is
		// called on the field directly, so __initClojureFnMappings must have set it first or this
		// throws NullPointerException.
		this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		// Returns the current map itself; being persistent, it cannot be altered through this
		// reference.
		return this.__clojureFnMap;
	}

	public boolean equals(Object other) {
		// The key is the method name as a String, so a map keyed by keywords or symbols matches
		// nothing and each call takes the fallback branch.
		Object fnObj = RT.get(this.__clojureFnMap, "equals");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function must return a Boolean: another type throws ClassCastException, and null
			// throws NullPointerException at booleanValue.
			return ((Boolean)fn.invoke(this, other)).booleanValue();
		} else {
			// With no function bound this is Object's identity comparison, which keeps it
			// consistent with the Object hashCode fallback below.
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
			// Any Number is accepted and narrowed with intValue. For example, a Long result of
			// 4294967297 (2^32 + 1) loses its upper 32 bits and becomes 1.
			return ((Number)fn.invoke(this)).intValue();
		} else {
			return super.hashCode();
		}
	}

	public Object clone() {
		try {
			// Object.clone, used when no function is bound, throws CloneNotSupportedException
			// because this class does not implement Cloneable. The catch passes that exception, or
			// anything the function throws, to rethrow, which lets it leave this method unchanged
			// even though clone declares no checked exception.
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

	public StringBuffer getRequestURL() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRequestURL");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (StringBuffer)fn.invoke(this);
		} else {
			// A request method with no bound function fails at once instead of returning a
			// default, so the map must bind every name the caller will use. The exception message
			// is just the method name.
			throw new UnsupportedOperationException("getRequestURL");
		}
	}

	public String getScheme() {
		Object fnObj = RT.get(this.__clojureFnMap, "getScheme");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getScheme");
		}
	}

	public String getMethod() {
		Object fnObj = RT.get(this.__clojureFnMap, "getMethod");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getMethod");
		}
	}

	public boolean isRequestedSessionIdFromUrl() {
		Object fnObj = RT.get(this.__clojureFnMap, "isRequestedSessionIdFromUrl");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The Boolean result is auto-unboxed, so a function that returns nil makes this throw
			// NullPointerException. This key differs only in case from
			// isRequestedSessionIdFromURL, so the two need separate map entries.
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isRequestedSessionIdFromUrl");
		}
	}

	public Enumeration getAttributeNames() {
		Object fnObj = RT.get(this.__clojureFnMap, "getAttributeNames");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Enumeration)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getAttributeNames");
		}
	}

	public Locale getLocale() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocale");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Locale)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getLocale");
		}
	}

	public Enumeration getLocales() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocales");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Enumeration)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getLocales");
		}
	}

	public String getRequestURI() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRequestURI");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getRequestURI");
		}
	}

	public boolean isSecure() {
		Object fnObj = RT.get(this.__clojureFnMap, "isSecure");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isSecure");
		}
	}

	public Enumeration getParameterNames() {
		Object fnObj = RT.get(this.__clojureFnMap, "getParameterNames");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Enumeration)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getParameterNames");
		}
	}

	public BufferedReader getReader() {
		Object fnObj = RT.get(this.__clojureFnMap, "getReader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The cast only checks the type; a null result passes through as null.
			return (BufferedReader)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getReader");
		}
	}

	public void removeAttribute(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "removeAttribute");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function's return value is discarded, so only its side effects matter.
			fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("removeAttribute");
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

	public String getContextPath() {
		Object fnObj = RT.get(this.__clojureFnMap, "getContextPath");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getContextPath");
		}
	}

	public HttpSession getSession() {
		Object fnObj = RT.get(this.__clojureFnMap, "getSession");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// This overload shares the key getSession with getSession(boolean). One function must
			// therefore accept one argument (the request) and two arguments (the request and a
			// Boolean).
			return (HttpSession)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getSession");
		}
	}

	public RequestDispatcher getRequestDispatcher(String path) {
		Object fnObj = RT.get(this.__clojureFnMap, "getRequestDispatcher");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (RequestDispatcher)fn.invoke(this, path);
		} else {
			throw new UnsupportedOperationException("getRequestDispatcher");
		}
	}

	public Principal getUserPrincipal() {
		Object fnObj = RT.get(this.__clojureFnMap, "getUserPrincipal");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Principal)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getUserPrincipal");
		}
	}

	public long getDateHeader(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getDateHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The result is converted with longValue, so a function may return an Integer or a
			// Long. A Double would be truncated toward zero.
			return ((Number)fn.invoke(this, name)).longValue();
		} else {
			throw new UnsupportedOperationException("getDateHeader");
		}
	}

	public String getRequestedSessionId() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRequestedSessionId");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getRequestedSessionId");
		}
	}

	public Map getParameterMap() {
		Object fnObj = RT.get(this.__clojureFnMap, "getParameterMap");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The raw Map cast accepts any java.util.Map, including a Clojure persistent map,
			// since those implement java.util.Map.
			return (Map)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getParameterMap");
		}
	}

	public String getRemoteHost() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRemoteHost");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getRemoteHost");
		}
	}

	public String getPathTranslated() {
		Object fnObj = RT.get(this.__clojureFnMap, "getPathTranslated");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getPathTranslated");
		}
	}

	public boolean isRequestedSessionIdValid() {
		Object fnObj = RT.get(this.__clojureFnMap, "isRequestedSessionIdValid");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isRequestedSessionIdValid");
		}
	}

	public int getContentLength() {
		Object fnObj = RT.get(this.__clojureFnMap, "getContentLength");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// An int result from a Clojure function usually arrives as a Long and is narrowed here
			// with intValue.
			return ((Number)fn.invoke(this)).intValue();
		} else {
			throw new UnsupportedOperationException("getContentLength");
		}
	}

	public int getServerPort() {
		Object fnObj = RT.get(this.__clojureFnMap, "getServerPort");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return ((Number)fn.invoke(this)).intValue();
		} else {
			throw new UnsupportedOperationException("getServerPort");
		}
	}

	public String getRemoteUser() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRemoteUser");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getRemoteUser");
		}
	}

	public Object getAttribute(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getAttribute");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// No cast is applied, so any object the function returns, null included, is handed
			// back as the attribute.
			return fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("getAttribute");
		}
	}

	public void setAttribute(String name, Object value) {
		Object fnObj = RT.get(this.__clojureFnMap, "setAttribute");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function is invoked with three arguments: the request, the name and the value.
			fn.invoke(this, name, value);
		} else {
			throw new UnsupportedOperationException("setAttribute");
		}
	}

	public String getServerName() {
		Object fnObj = RT.get(this.__clojureFnMap, "getServerName");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getServerName");
		}
	}

	public String getPathInfo() {
		Object fnObj = RT.get(this.__clojureFnMap, "getPathInfo");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getPathInfo");
		}
	}

	public boolean isUserInRole(String role) {
		Object fnObj = RT.get(this.__clojureFnMap, "isUserInRole");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// As with the other boolean methods, a non-Boolean result throws ClassCastException
			// and a null result throws NullPointerException when unboxed.
			return (Boolean)fn.invoke(this, role);
		} else {
			throw new UnsupportedOperationException("isUserInRole");
		}
	}

	public ServletInputStream getInputStream() {
		Object fnObj = RT.get(this.__clojureFnMap, "getInputStream");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (ServletInputStream)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getInputStream");
		}
	}

	public int getIntHeader(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getIntHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return ((Number)fn.invoke(this, name)).intValue();
		} else {
			throw new UnsupportedOperationException("getIntHeader");
		}
	}

	public String[] getParameterValues(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getParameterValues");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function must return a real String array. A Clojure vector of strings fails this
			// cast with ClassCastException.
			return (String[])fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("getParameterValues");
		}
	}

	public Enumeration getHeaders(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getHeaders");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Enumeration)fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("getHeaders");
		}
	}

	public String getLocalName() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocalName");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getLocalName");
		}
	}

	public int getRemotePort() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRemotePort");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return ((Number)fn.invoke(this)).intValue();
		} else {
			throw new UnsupportedOperationException("getRemotePort");
		}
	}

	public String getProtocol() {
		Object fnObj = RT.get(this.__clojureFnMap, "getProtocol");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getProtocol");
		}
	}

	public HttpSession getSession(boolean create) {
		Object fnObj = RT.get(this.__clojureFnMap, "getSession");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// create is boxed with Boolean.valueOf, so the function receives Boolean.TRUE or
			// Boolean.FALSE as its second argument. The function is the same one that handles the
			// no-argument getSession.
			return (HttpSession)fn.invoke(this, Boolean.valueOf(create));
		} else {
			throw new UnsupportedOperationException("getSession");
		}
	}

	public String getRemoteAddr() {
		Object fnObj = RT.get(this.__clojureFnMap, "getRemoteAddr");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getRemoteAddr");
		}
	}

	public boolean isRequestedSessionIdFromCookie() {
		Object fnObj = RT.get(this.__clojureFnMap, "isRequestedSessionIdFromCookie");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isRequestedSessionIdFromCookie");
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

	public String getAuthType() {
		Object fnObj = RT.get(this.__clojureFnMap, "getAuthType");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getAuthType");
		}
	}

	public boolean isRequestedSessionIdFromURL() {
		Object fnObj = RT.get(this.__clojureFnMap, "isRequestedSessionIdFromURL");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// This key is distinct from isRequestedSessionIdFromUrl above; binding only one of the
			// two leaves the other unsupported.
			return (Boolean)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("isRequestedSessionIdFromURL");
		}
	}

	public int getLocalPort() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocalPort");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return ((Number)fn.invoke(this)).intValue();
		} else {
			throw new UnsupportedOperationException("getLocalPort");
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

	public Cookie[] getCookies() {
		Object fnObj = RT.get(this.__clojureFnMap, "getCookies");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The function must return a Cookie array or null; a Clojure sequence of cookies fails
			// the cast.
			return (Cookie[])fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getCookies");
		}
	}

	public Enumeration getHeaderNames() {
		Object fnObj = RT.get(this.__clojureFnMap, "getHeaderNames");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (Enumeration)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getHeaderNames");
		}
	}

	public String getHeader(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getHeader");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The name argument is passed through unchanged, so any case handling of header names
			// is left to the bound function.
			return (String)fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("getHeader");
		}
	}

	public String getParameter(String name) {
		Object fnObj = RT.get(this.__clojureFnMap, "getParameter");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this, name);
		} else {
			throw new UnsupportedOperationException("getParameter");
		}
	}

	public String getServletPath() {
		Object fnObj = RT.get(this.__clojureFnMap, "getServletPath");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getServletPath");
		}
	}

	public String getQueryString() {
		Object fnObj = RT.get(this.__clojureFnMap, "getQueryString");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getQueryString");
		}
	}

	public String getLocalAddr() {
		Object fnObj = RT.get(this.__clojureFnMap, "getLocalAddr");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			return (String)fn.invoke(this);
		} else {
			throw new UnsupportedOperationException("getLocalAddr");
		}
	}

	public String getRealPath(String path) {
		Object fnObj = RT.get(this.__clojureFnMap, "getRealPath");
		if(fnObj != null) {
			IFn fn = (IFn)fnObj;
			// The path argument is forwarded as-is to the function, whose String result is
			// returned.
			return (String)fn.invoke(this, path);
		} else {
			throw new UnsupportedOperationException("getRealPath");
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged. The
		// RuntimeException return type exists only so callers can write throw rethrow(...) and
		// satisfy the compiler that the branch ends.
		throw (T)thrown;
	}
}
