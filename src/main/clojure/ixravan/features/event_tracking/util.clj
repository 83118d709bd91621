;; Helpers for analytics events.
(ns ixravan.features.event-tracking.util
  (:import (javax.crypto Mac)
           (javax.crypto.spec SecretKeySpec)))

(defn anonymize-string
  "HMAC-SHA256 of `s` keyed with `secret`, as a lowercase hex string."
  [^String s ^String secret]
  (let [mac (doto (Mac/getInstance "HmacSHA256")
              (.init (SecretKeySpec. (.getBytes secret "UTF-8") "HmacSHA256")))]
    ;; Java's %x prints a negative byte as its unsigned value, so each of the 32 digest bytes gives
    ;; two digits, 64 in all.
    (apply str (map #(format "%02x" %) (.doFinal mac (.getBytes s "UTF-8"))))))
