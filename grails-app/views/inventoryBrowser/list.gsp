<!DOCTYPE html>
<html>
<head>
    <meta charset="utf-8">
    <title>Inventory browser</title>
</head>
<body>
<h1>Inventory browser</h1>
<div id="root"></div>
</body>
</html>
