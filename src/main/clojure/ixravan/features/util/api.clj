;; Ring responses and paging defaults shared by the API handlers.
(ns ixravan.features.util.api)

(def default-page-limit 50)

(defn ok
  ([body] (ok body {}))
  ([body headers] {:status 200 :headers headers :body body}))

(defn forbidden [message]
  {:status 403 :headers {} :body {:message message}})
