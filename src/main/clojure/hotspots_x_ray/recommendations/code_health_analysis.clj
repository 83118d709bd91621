;; Tells which source files code health analysis can score, by file extension. Files of other
;; types (docs, data, build files) carry no code health, so their lines are not counted as code.
(ns hotspots-x-ray.recommendations.code-health-analysis
  (:require [clojure.string :as str]))

(def ^:private supported-extensions
  #{"c" "h" "cc" "cpp" "cxx" "hpp" "hh" "cs" "java" "kt" "kts" "scala" "groovy" "clj" "cljs" "cljc"
    "js" "jsx" "mjs" "ts" "tsx" "vue" "py" "rb" "php" "go" "rs" "swift" "m" "mm" "dart" "erl" "ex"
    "exs" "pl" "pm" "sql" "vb" "fs" "sh"})

(defn supports-file-type?
  "True when the file name's extension is one code health analysis scores."
  [filename]
  (boolean
   (when filename
     (let [n (str/lower-case (str filename))
           dot (str/last-index-of n ".")]
       (when (and dot (< dot (dec (count n))))
         (supported-extensions (subs n (inc dot))))))))
