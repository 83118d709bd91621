;; The chat component: holds the language model and MCP server settings of the chat
;; ({:llm-url :mcp-url}, read by ixravan.features.api.routes.chat).
(ns ixravan.features.components.chat
  (:require [integrant.core :as ig]))

(defmethod ig/init-key :ixravan.features.components/chat [_ config]
  {:llm-config config})
