{"code": 0, "baseVersion": "1.0.0", "resVersion": "1.0.0", "notice": ""}
