;; Maps page paths to the menu items of a menu description: a sequence of {:item :path-pattern}.
(ns ixravan.features.menus)

(defn match-path-to-menu-item
  "The :item of the first menu entry whose :path-pattern matches the whole `url-path`, else nil."
  [menu url-path]
  (when url-path
    (some (fn [{:keys [item path-pattern]}]
            (when (re-matches path-pattern url-path) item))
          menu)))
