;; Makes a request proxy and a response proxy in the namespace whose proxy classes this library
;; holds, then calls them as servlet code would. Run from the project root, see README.md.
(ns com.lucidworks.apollo-admin.lib.authc.spnego
  (:import (java.io PrintWriter StringWriter)
           (javax.servlet.http HttpServletRequest HttpServletResponse)))

(def received (atom []))

(defn- record [& args] (swap! received conj (vec args)) nil)

(def request
  (proxy [HttpServletRequest] []
    (getMethod [] "GET")
    (getHeader [name] (record :getHeader name) (get {"Authorization" "Negotiate YII="} name))
    (getIntHeader [name] (record :getIntHeader name) 42)))

(def body (StringWriter.))

(def response
  (proxy [HttpServletResponse] []
    (setStatus ([code] (record :setStatus code)) ([code message] (record :setStatus code message)))
    (setHeader [name value] (record :setHeader name value))
    (getWriter [] (PrintWriter. body true))))

(println "request class: " (.getName (class request)))
(println "response class:" (.getName (class response)))

(println "getMethod ->" (.getMethod ^HttpServletRequest request))
(println "getHeader Authorization ->" (.getHeader ^HttpServletRequest request "Authorization"))
(println "getIntHeader Max-Forwards ->" (.getIntHeader ^HttpServletRequest request "Max-Forwards"))

(doto ^HttpServletResponse response
  (.setStatus 401)
  (.setHeader "WWW-Authenticate" "Negotiate"))
(.println (.getWriter ^HttpServletResponse response) "authentication required")

(println "body written ->" (pr-str (str body)))
(println "the functions received:")
(doseq [[fn-name & args] @received]
  (println " " fn-name (mapv #(str % " (" (.getSimpleName (class %)) ")") args)))
