(ns taoensso.timbre
  "Stand-in for the taoensso.timbre logging library (not served by any reachable
  registry): the log macros this project calls, handed on to clojure.tools.logging."
  (:require [clojure.tools.logging :as tl]))

;; Output follows tools.logging's backend, not timbre's config.
(defmacro debugf [& args] `(tl/debugf ~@args))
(defmacro info [& args] `(tl/info ~@args))
(defmacro infof [& args] `(tl/infof ~@args))
(defmacro warn [& args] `(tl/warn ~@args))
(defmacro warnf [& args] `(tl/warnf ~@args))
(defmacro error [& args] `(tl/error ~@args))
(defmacro errorf [& args] `(tl/errorf ~@args))
