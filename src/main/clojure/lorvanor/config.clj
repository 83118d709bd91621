;; The server's settings: environment variables and system properties under keyword keys, so
;; IXRAVAN_DB_URL and -Dixravan.db.url are both :ixravan-db-url (the property wins). "true" and
;; "false" become booleans.
(ns lorvanor.config
  (:require [clojure.string :as str]))

(defn- ->key [s]
  (keyword (str/lower-case (str/replace s #"[_.]" "-"))))

(defn- ->value [v]
  (case v "true" true "false" false v))

(defn read-env []
  (into {} (map (fn [[k v]] [(->key k) (->value v)]))
        (concat (System/getenv) (System/getProperties))))

(def env (read-env))
