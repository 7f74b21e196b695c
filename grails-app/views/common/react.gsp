<!DOCTYPE html>
<html>
<head>
    <meta charset="utf-8">
    <title>Warehouse</title>
</head>
<body>
<div id="root"></div>
</body>
</html>
