/*
 * Checks that Clojure proxies of HttpServletRequest and HttpServletResponse come out as the two
 * proxy classes imported above and act as servlet objects. Each test evaluates Clojure source
 * through clj, which puts the namespace form in front of it. The result then passes through
 * request or response, which assert the exact class before casting. The tests then call the Java
 * methods to check that mapped functions answer them, that update-proxy and init-proxy change
 * mappings at run time, that unmapped methods fall back, and how results are converted to the Java
 * return types.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang.Object$HttpServletRequest$556ec0d5;
import com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang.Object$HttpServletResponse$d548ddbc;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * Makes each proxy as callers do, with Clojure's proxy in the namespace whose proxy classes this
 * library holds, checks that it is this library's class, then calls it as servlet code would.
 */
public class ServletProxiesTest {

	/**
	 * Put in front of every evaluated source, so that the proxy forms compile in this namespace
	 * and can use the short imported class names such as Cookie and HttpSession.
	 */
	private static final String NS = """
			(ns com.lucidworks.apollo-admin.lib.authc.spnego
			  (:import (javax.servlet.http Cookie HttpServletRequest HttpServletResponse HttpSession)))
			""";

	private static final IFn UPDATE_PROXY = Clojure.var("clojure.core", "update-proxy");

	/** Evaluates Clojure source in the namespace and returns the value of its last form. */
	private static Object clj(String source) {
		// Each call evaluates the namespace form again before the given forms.
		return Clojure.var("clojure.core", "load-string").invoke(NS + source);
	}

	private static HttpServletRequest request(String source) {
		Object proxy = clj(source);
		// assertSame compares Class objects, so a class that has the same name but comes from
		// another loader would also fail here.
		assertSame(Object$HttpServletRequest$556ec0d5.class, proxy.getClass());
		return (HttpServletRequest)proxy;
	}

	/**
	 * Takes an object that is already built, because the response test makes its proxy by calling
	 * a Clojure function rather than by evaluating a proxy form directly.
	 */
	private static HttpServletResponse response(Object proxy) {
		assertSame(Object$HttpServletResponse$d548ddbc.class, proxy.getClass());
		return (HttpServletResponse)proxy;
	}

	@Test
	public void requestIsAnsweredByClojureFunctions() {
		// The attributes atom is the state that setAttribute, getAttribute and removeAttribute
		// share. getSession has two arities: with no argument it returns the session, and with one
		// it returns nil when create is false.
		HttpServletRequest request = request("""
				(let [attributes (atom {})
				      session (proxy [HttpSession] [] (getId [] "s1"))]
				  (proxy [HttpServletRequest] []
				    (getHeader [name] (get {"Host" "example.test"} name))
				    (getHeaderNames [] (java.util.Collections/enumeration ["Host" "Max-Forwards"]))
				    (getIntHeader [name] (if (= name "Max-Forwards") 10 -1))
				    (getDateHeader [name] (if (= name "If-Modified-Since") 1700000000000 -1))
				    (getMethod [] "POST")
				    (getRequestURL [] (StringBuffer. "http://example.test/login"))
				    (getServerPort [] 8443)
				    (getParameterValues [name] (into-array String [name "b"]))
				    (setAttribute [name value] (swap! attributes assoc name value))
				    (getAttribute [name] (get @attributes name))
				    (removeAttribute [name] (swap! attributes dissoc name))
				    (getCookies [] (into-array Cookie [(Cookie. "id" "42")]))
				    (getSession ([] session) ([create] (when create session)))))
				""");

		assertEquals("example.test", request.getHeader("Host"));
		assertNull(request.getHeader("Accept"));
		assertEquals(Arrays.asList("Host", "Max-Forwards"), Collections.list(request.getHeaderNames()));
		assertEquals(10, request.getIntHeader("Max-Forwards"));
		assertEquals(1700000000000L, request.getDateHeader("If-Modified-Since"));
		assertEquals("POST", request.getMethod());
		assertEquals("http://example.test/login", request.getRequestURL().toString());
		assertEquals(8443, request.getServerPort());
		// The mapped function puts the requested name first, so asking for "a" yields {"a", "b"}.
		assertArrayEquals(new String[] {"a", "b"}, request.getParameterValues("a"));

		request.setAttribute("user", "alice");
		assertEquals("alice", request.getAttribute("user"));
		request.removeAttribute("user");
		assertNull(request.getAttribute("user"));

		Cookie[] cookies = request.getCookies();
		assertEquals(1, cookies.length);
		assertEquals("id", cookies[0].getName());
		assertEquals("42", cookies[0].getValue());

		assertEquals("s1", request.getSession().getId());
		assertEquals("s1", request.getSession(true).getId());
		// The one-argument arity's when gives nil for false.
		assertNull(request.getSession(false));
	}

	@Test
	public void responseIsAnsweredByClojureFunctions() throws Exception {
		// Each recorded call is added to seen as a Clojure vector of its arguments. A vector
		// compares equal to an Arrays.asList with the same elements, so the boxed Integer and Long
		// arguments must match the expected literals.
		List<Object> seen = new ArrayList<>();
		StringWriter body = new StringWriter();
		// The source evaluates to a function, so the Java list and writer are passed in as
		// arguments instead of being written into the source. record returns nil because every
		// recorded method is void.
		IFn make = (IFn)clj("""
				(fn [^java.util.List seen body]
				  (let [record (fn [& args] (.add seen (vec args)) nil)]
				    (proxy [HttpServletResponse] []
				      (setStatus ([code] (record "setStatus" code))
				                 ([code message] (record "setStatus" code message)))
				      (sendError ([code] (record "sendError" code))
				                 ([code message] (record "sendError" code message)))
				      (sendRedirect [location] (record "sendRedirect" location))
				      (setHeader [name value] (record "setHeader" name value))
				      (addHeader [name value] (record "addHeader" name value))
				      (setIntHeader [name value] (record "setIntHeader" name value))
				      (addDateHeader [name value] (record "addDateHeader" name value))
				      (addCookie [cookie] (record "addCookie" cookie))
				      (setContentType [type] (record "setContentType" type))
				      (getWriter [] (java.io.PrintWriter. body true)))))
				""");
		HttpServletResponse response = response(make.invoke(seen, body));
		Cookie cookie = new Cookie("session", "s1");

		response.setStatus(401);
		response.setStatus(200, "OK");
		response.sendError(500);
		response.sendError(503, "busy");
		response.sendRedirect("/login");
		response.setHeader("WWW-Authenticate", "Negotiate");
		response.addHeader("Vary", "Cookie");
		response.setIntHeader("Retry-After", 5);
		response.addDateHeader("Expires", 1700000000000L);
		response.addCookie(cookie);
		response.setContentType("text/plain");
		// The proxy builds a new PrintWriter over the StringWriter on each call. That writer
		// passes print straight to the StringWriter, so "denied" shows up without a flush.
		response.getWriter().print("denied");

		// getWriter records nothing, so only the eleven other calls appear, in the order they were
		// made.
		assertEquals(Arrays.asList(
				Arrays.asList("setStatus", 401),
				Arrays.asList("setStatus", 200, "OK"),
				Arrays.asList("sendError", 500),
				Arrays.asList("sendError", 503, "busy"),
				Arrays.asList("sendRedirect", "/login"),
				Arrays.asList("setHeader", "WWW-Authenticate", "Negotiate"),
				Arrays.asList("addHeader", "Vary", "Cookie"),
				Arrays.asList("setIntHeader", "Retry-After", 5),
				Arrays.asList("addDateHeader", "Expires", 1700000000000L),
				Arrays.asList("addCookie", cookie),
				Arrays.asList("setContentType", "text/plain")), seen);
		assertEquals("denied", body.toString());
	}

	@Test
	public void functionsChangeAtRunTime() {
		HttpServletRequest request = request("""
				(proxy [HttpServletRequest] [] (getMethod [] "GET") (getScheme [] "http"))
				""");

		// update-proxy merges the map into the existing mappings, so getMethod is replaced while
		// getScheme keeps its function. Each function takes the proxy as its first argument.
		UPDATE_PROXY.invoke(request, clj("{\"getMethod\" (fn [this] \"POST\")}"));
		assertEquals("POST", request.getMethod());
		assertEquals("http", request.getScheme());

		// init-proxy replaces the whole map, so getMethod loses its function. An unmapped method
		// then throws UnsupportedOperationException with the method name as its message.
		Clojure.var("clojure.core", "init-proxy").invoke(request, clj("{\"getScheme\" (fn [this] \"https\")}"));
		assertEquals("https", request.getScheme());
		assertEquals("getMethod", assertThrows(UnsupportedOperationException.class, request::getMethod).getMessage());
		Map<?, ?> mappings = (Map<?, ?>)Clojure.var("clojure.core", "proxy-mappings").invoke(request);
		assertEquals(Collections.singleton("getScheme"), mappings.keySet());
	}

	@Test
	public void unmappedMethodsFallBack() {
		// The cast to the concrete class exposes clone, which the servlet interfaces do not
		// declare.
		Object$HttpServletRequest$556ec0d5 request =
				(Object$HttpServletRequest$556ec0d5)request("(proxy [HttpServletRequest] [])");
		Object$HttpServletResponse$d548ddbc response =
				(Object$HttpServletResponse$d548ddbc)response(clj("(proxy [HttpServletResponse] [])"));

		assertEquals("getMethod", assertThrows(UnsupportedOperationException.class, request::getMethod).getMessage());
		assertEquals("flushBuffer", assertThrows(UnsupportedOperationException.class, response::flushBuffer).getMessage());
		assertThrows(CloneNotSupportedException.class, request::clone);
		assertThrows(CloneNotSupportedException.class, response::clone);
		// With nothing mapped, the Object methods fall back to identity behaviour. equals holds
		// only for the same object, hashCode is the identity hash, and toString is the class name,
		// "@", and that hash in hex.
		for(Object proxy : new Object[] {request, response}) {
			assertTrue(proxy.equals(proxy));
			assertFalse(proxy.equals(new Object()));
			assertEquals(System.identityHashCode(proxy), proxy.hashCode());
			assertEquals(proxy.getClass().getName() + "@" + Integer.toHexString(proxy.hashCode()), proxy.toString());

			// Once they are mapped, the functions fully decide the answers. The proxy no longer
			// equals itself, and only "same" counts as equal.
			UPDATE_PROXY.invoke(proxy, clj("""
					{"equals" (fn [this other] (= "same" other))
					 "hashCode" (fn [this] 7)
					 "toString" (fn [this] "mapped")}
					"""));
			assertTrue(proxy.equals("same"));
			assertFalse(proxy.equals(proxy));
			assertEquals(7, proxy.hashCode());
			assertEquals("mapped", proxy.toString());
		}
	}

	@Test
	public void numberResultsAreNarrowed() {
		// The results are narrowed to the primitive return types. 4294967297 is 2^32 + 1, so
		// keeping its low 32 bits for int gives 1. 1.9 is truncated to 1 for long.
		HttpServletRequest request = request("""
				(proxy [HttpServletRequest] []
				  (getIntHeader [name] 4294967297)
				  (getDateHeader [name] 1.9))
				""");
		assertEquals(1, request.getIntHeader("Max-Forwards"));
		assertEquals(1L, request.getDateHeader("Date"));
	}

	@Test
	public void booleanAndArrayResultsMustHaveTheirType() {
		// Boolean and array results are cast, not converted. A nil result for boolean fails when
		// unboxed, the string "yes" is not a Boolean, and a vector is not a Cookie array.
		HttpServletRequest request = request("""
				(proxy [HttpServletRequest] []
				  (isSecure [] nil)
				  (isUserInRole [role] "yes")
				  (getCookies [] [(Cookie. "id" "42")]))
				""");
		assertThrows(NullPointerException.class, request::isSecure);
		assertThrows(ClassCastException.class, () -> request.isUserInRole("admin"));
		assertThrows(ClassCastException.class, request::getCookies);
	}

	@Test
	public void updateBeforeInitThrows() {
		// construct-proxy makes an instance without calling init-proxy, so it has no method map
		// yet. update-proxy then throws NullPointerException instead of creating one.
		HttpServletResponse response =
				response(clj("(construct-proxy (get-proxy-class HttpServletResponse))"));
		assertThrows(NullPointerException.class,
				() -> UPDATE_PROXY.invoke(response, clj("{\"reset\" (fn [this])}")));
	}
}
