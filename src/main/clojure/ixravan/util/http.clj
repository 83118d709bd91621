;; Plain Ring responses.
(ns ixravan.util.http)

(defn response
  ([body] (response body 200))
  ([body status] {:status status :headers {} :body body}))
