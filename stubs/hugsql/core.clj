;; Stand-in for hugsql.core (not served by Maven Central or Debian): `def-db-fns` reads a SQL file
;; from the classpath, split into `-- :name fn-name :command :result` blocks, and defines one fn per
;; block in the calling namespace, run through clojure.java.jdbc. Params: `:key` value, `:v*:key`
;; value list (?,?,?), `:sql:key` raw SQL snippet built by the caller.
(ns hugsql.core
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]))

(def ^:private param-re #"(?<![:\w]):(v\*:|sql:)?([A-Za-z][\w-]*)")

(defn- sqlvec
  "Turns the SQL text and a param map into a clojure.java.jdbc sql vector."
  [sql params]
  (let [args (atom [])
        text (str/replace sql param-re
                          (fn [[_ kind k]]
                            (let [v (get params (keyword k))]
                              (case kind
                                "v*:" (do (swap! args into v) (str/join "," (repeat (count v) "?")))
                                "sql:" (str v)
                                (do (swap! args conj v) "?")))))]
    (into [text] @args)))

(defn- run [db sql command result params]
  (let [sv (sqlvec sql params)]
    (case command
      :i! (jdbc/db-do-prepared-return-keys db sv)
      :! (first (jdbc/execute! db sv))
      (let [rows (jdbc/query db sv)]
        (if (= :1 result) (first rows) rows)))))

(defn- parse [text]
  (for [block (rest (str/split text #"(?m)^--\s*:name\s+"))
        :let [[header & lines] (str/split-lines block)
              [fn-name command result] (str/split (str/trim header) #"\s+")]]
    {:name fn-name
     :command (keyword (subs command 1))
     :result (keyword (subs result 1))
     :sql (->> lines (remove #(str/starts-with? (str/trim %) "--")) (str/join "\n") str/trim)}))

(defmacro def-db-fns
  "Defines in the calling namespace one fn per query of the SQL file at `path` on the classpath."
  [path]
  `(doseq [{name# :name command# :command result# :result sql# :sql}
           (#'parse (slurp (io/resource ~path)))]
     (intern *ns* (symbol name#)
             (fn ([db#] (#'run db# sql# command# result# {}))
                 ([db# params#] (#'run db# sql# command# result# params#))))))
