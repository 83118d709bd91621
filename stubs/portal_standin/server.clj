;; Stand-in for the vendor's customer portal analytics API (POST /api/analytics/events), which
;; can't be reached from here. A Jetty server on this machine (HTTP, or HTTPS with a keystore, as
;; the server's events need it; see the README): it reads each event's
;; transit+json body, keeps it in `received` with its x-ixravan-signature and basic-auth headers,
;; prints it and answers with a transit+json acknowledgement.
(ns portal-standin.server
  (:require [cognitect.transit :as transit]
            [ring.adapter.jetty :refer [run-jetty]])
  (:import (java.io ByteArrayOutputStream)))

(def received
  "Every event received: {:event :signature :authorization}."
  (atom []))

(defn- transit-response [status body]
  (let [out (ByteArrayOutputStream.)]
    (transit/write (transit/writer out :json) body)
    {:status status :headers {"Content-Type" "application/transit+json"} :body (.toString out "UTF-8")}))

(defn- handler [{:keys [request-method uri headers body]}]
  (if (and (= :post request-method) (= "/api/analytics/events" uri))
    (let [entry {:event (transit/read (transit/reader body :json))
                 :signature (get headers "x-ixravan-signature")
                 :authorization (get headers "authorization")}]
      (swap! received conj entry)
      (println "portal stand-in received:" (pr-str entry))
      (transit-response 200 {:received (count @received)}))
    (transit-response 404 {:message "Not found"})))

(defn start
  "Starts the stand-in on `port` (0 = a free port) without blocking; returns the Jetty server.
  With a keystore, it serves HTTPS on `port` instead."
  ([port]
   (run-jetty handler {:port port :join? false}))
  ([port keystore key-password]
   (run-jetty handler {:ssl? true :http? false :ssl-port port :keystore keystore :key-password key-password :join? false})))

(defn -main
  "`port [keystore key-password]`"
  [port & [keystore key-password]]
  (if keystore
    (start (parse-long port) keystore key-password)
    (start (parse-long port))))
