;; Specs of the on-prem server.
(ns lorvanor.specs
  (:require [clojure.spec.alpha :as s]))

;; A clojure.java.jdbc db-spec: a connection URI, an open connection or a datasource.
(s/def ::db-spec (s/and map? #(some % [:connection-uri :connection :datasource :subprotocol :dbtype])))
