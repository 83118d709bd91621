;; Facts about the machine the server runs on.
(ns ixravan.util.os
  (:import (java.net InetAddress NetworkInterface)
           (java.util UUID)))

(defn- machine-id []
  ;; The first interface that reports a hardware address wins; without one, the host name's bytes
  ;; are used.
  (let [mac (some (fn [^NetworkInterface nic] (.getHardwareAddress nic))
                  (some-> (NetworkInterface/getNetworkInterfaces) enumeration-seq))]
    ;; nameUUIDFromBytes maps the same bytes to the same UUID, so the id stays stable for as long
    ;; as the address or host name does.
    (str (UUID/nameUUIDFromBytes (or mac (.getBytes (.getHostName (InetAddress/getLocalHost))))))))

(def memo-machine-id
  "The id of this machine (from its first hardware address, else its host name), computed once."
  (memoize machine-id))
