;; Stand-in for semantic-csv.core (not served by any repository reachable here): the members the
;; measurement model builder calls, done with clojure.data.csv. The header row gives keyword keys.
(ns semantic-csv.core
  (:require [clojure.data.csv :as csv]
            [clojure.java.io :as io]
            [clojure.string :as str]))

(defn slurp-csv
  "Reads the CSV file at path into a vector of maps keyed by the header row's names as keywords."
  [path]
  (with-open [r (io/reader path)]
    (let [[header & rows] (csv/read-csv r)
          ks (map (comp keyword str/trim) header)]
      (mapv #(zipmap ks %) rows))))

(defn cast-with
  "Applies each column's cast fn (column keyword -> fn) to that column of every row that has it."
  [casts rows]
  (map (fn [row]
         (reduce-kv (fn [r k f] (if (contains? r k) (update r k f) r)) row casts))
       rows))

(defn ->int
  "Parses a string (or number) to a long."
  [v]
  (if (number? v) (long v) (Long/parseLong (str/trim v))))

(defn ->double
  "Parses a string (or number) to a double."
  [v]
  (if (number? v) (double v) (Double/parseDouble (str/trim v))))
